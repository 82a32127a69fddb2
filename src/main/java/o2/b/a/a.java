/*
 * Empty final generic subclass of j, passing itself as j's first type argument.
 */
package o2.b.a;

public final class a<TranscodeType>
    extends j<
        a<TranscodeType>, TranscodeType>
{
}
