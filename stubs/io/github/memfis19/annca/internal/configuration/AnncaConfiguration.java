// Stand-in for Annca's AnncaConfiguration (io.github.memfis19:annca, not served by any registry):
// the constants the stand-in's controllers read (the app passes them as plain numbers).
package io.github.memfis19.annca.internal.configuration;

public interface AnncaConfiguration {
    int MEDIA_QUALITY_LOW = 11;
    int MEDIA_QUALITY_MEDIUM = 12;
    int MEDIA_QUALITY_HIGH = 13;

    int FLASH_MODE_ON = 1;
    int FLASH_MODE_OFF = 2;
    int FLASH_MODE_AUTO = 3;
}
