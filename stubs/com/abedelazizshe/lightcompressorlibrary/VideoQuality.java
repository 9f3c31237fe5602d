// Stand-in for LightCompressor's VideoQuality (com.github.AbedElazizShe:LightCompressor, JitPack
// only, not served here): the quality asked of a compression.
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
