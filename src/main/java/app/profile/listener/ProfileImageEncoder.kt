/*
 * Fetches the profile picture from its media URL on the default dispatcher and stores it on the
 * edit activity as a Base64 JPEG string, or as an empty string when no bitmap is returned. The
 * activity's profile must be set before encode is called.
 */
package app.profile.listener

import android.graphics.Bitmap
import android.util.Base64
import app.util.urlToBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import rs.laguna.edenbooks.ui.view.profile.EditProfileActivity

class ProfileImageEncoder constructor(private val activity: EditProfileActivity) {
    suspend fun encode(){
        val profileImageUrl =
            StringBuilder(app.util.UrlHelper.mediaUrl("https://app.reader.example/")).append(activity.profile!!.profileImage)
                .toString()
        val btm : Bitmap? = withContext(Dispatchers.Default){
            urlToBitmap(profileImageUrl)
        }
        activity.base64Image = if(btm==null){
            ""
        }else{
            val baos = ByteArrayOutputStream()
            try{
                // Quality 100 asks for the least lossy JPEG.
                btm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            }catch (ignored:Exception){}
            val imageBytes = baos.toByteArray()
            Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }
    }
}
