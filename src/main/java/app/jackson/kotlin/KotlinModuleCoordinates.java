/*
 * Parses "2.9.7" once, at class initialization, into a Jackson Version tagged with
 * jackson-module-kotlin's group and artifact ids.
 */
package app.jackson.kotlin;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class KotlinModuleCoordinates {
    public static final Version kotlinModuleArtifact = VersionUtil.parseVersion("2.9.7", "com.fasterxml.jackson.module", "jackson-module-kotlin");
}
