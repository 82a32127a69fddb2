/*
 * Wraps the Application in a BaseViewModel subclass that adds no members of its own.
 */
package app.viewmodel

import android.app.Application

class ApplicationViewModel(override val application: Application) : BaseViewModel(application) {

}
