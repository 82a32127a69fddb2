/*
 * No-argument Kotlin function that returns Unit for kind 0 or kind 1 with no other effect. The two
 * shared instances cover those kinds, and any other kind throws a NullPointerException when
 * invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProviderLambda extends Lambda implements Function0 {
   public static final UnitProviderLambda FIRST_INSTANCE = new UnitProviderLambda(0);
   public static final UnitProviderLambda SECOND_INSTANCE = new UnitProviderLambda(1);
   public final int kind;

   public UnitProviderLambda(int kind) {
      // An arity of 0 matches Function0.
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      if (this.kind != 0) {
         if (this.kind == 1) {
            return Unit.INSTANCE;
         } else {
            throw null;
         }
      } else {
         return Unit.INSTANCE;
      }
   }
}
