/*
 * No-argument Kotlin function that returns a value taken from its target, which is cast to b. Kind
 * 0 returns the result of E() and kind 1 the result of L(). Neither kind returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueProviderLambda extends Lambda implements Function0 {
   public final int kind;
   public final Object target;

   public ValueProviderLambda(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      if (kind != 0) {
         if (kind == 1) {
            i2.a.a.a.a1.b.h0 receiver = ((i2.a.a.a.a1.b.b) target).L();
            // A null result throws a NullPointerException instead of being returned.
            if (receiver != null) {
               return receiver;
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         } else {
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
         }
      } else {
         i2.a.a.a.a1.b.h0 receiver = ((i2.a.a.a.a1.b.b) target).E();
         if (receiver != null) {
            return receiver;
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }
   }
}
