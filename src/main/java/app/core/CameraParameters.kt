/*
 * Turns a camera configuration and a device's capabilities into one CameraSettings value. Each
 * configured selector runs on the matching supported set. If a selector returns null, an
 * UnsupportedConfigurationException is thrown; if it returns a value outside the set, an
 * InvalidConfigurationException is thrown. The picture resolution is resolved first because the
 * preview selector is built from it. Sensor sensitivity is the only optional setting and stays
 * null when no selector is configured.
 */
package app.core

import io.fotoapparat.exception.camera.InvalidConfigurationException
import io.fotoapparat.exception.camera.UnsupportedConfigurationException
import kotlin.ranges.IntRange

fun resolveParameters(capabilities: Capabilities, cameraConfiguration: CameraConfiguration): CameraSettings {
    val resolutionSelector = cameraConfiguration.pictureResolution
    val resolutions = capabilities.pictureResolutions
    val pictureResolution = resolutionSelector.invoke(resolutions) ?: throw UnsupportedConfigurationException(Resolution::class.java, resolutions)
    // A selector can return a value that was never in the set it was given, and this membership
    // check rejects that case.
    if (!resolutions.contains(pictureResolution)) throw InvalidConfigurationException(pictureResolution, Resolution::class.java, resolutions)

    val pictureSize = pictureResolution as Resolution
    // This needs the resolved picture size, so it has to run after the picture resolution step
    // above. It is only applied to the preview sizes later, when the preview resolution is chosen.
    val pictureSizeSelector = previewSizeFilter(pictureSize, cameraConfiguration.previewResolution)

    val flashModeSelector = cameraConfiguration.flashMode
    val flashModes = capabilities.flashModes
    val flashMode = flashModeSelector.invoke(flashModes) ?: throw UnsupportedConfigurationException(FlashMode::class.java, flashModes)
    if (!flashModes.contains(flashMode)) throw InvalidConfigurationException(flashMode, FlashMode::class.java, flashModes)

    val focusModeSelector = cameraConfiguration.focusMode
    val focusModes = capabilities.focusModes
    val focusMode = focusModeSelector.invoke(focusModes) ?: throw UnsupportedConfigurationException(FocusMode::class.java, focusModes)
    if (!focusModes.contains(focusMode)) throw InvalidConfigurationException(focusMode, FocusMode::class.java, focusModes)

    // Still and frame JPEG quality share one helper, but each is checked against its own
    // capability range.
    val jpegQuality = resolveJpegQuality(cameraConfiguration.jpegQuality, capabilities.jpegQualityRange)
    val frameJpegQuality = resolveJpegQuality(cameraConfiguration.frameJpegQuality, capabilities.frameJpegQualityRange)

    val fpsRangeSelector = cameraConfiguration.fpsRange
    val fpsRanges = capabilities.fpsRanges
    val fpsRange = fpsRangeSelector.invoke(fpsRanges) ?: throw UnsupportedConfigurationException(FpsRange::class.java, fpsRanges)
    if (!fpsRanges.contains(fpsRange)) throw InvalidConfigurationException(fpsRange, FpsRange::class.java, fpsRanges)

    val antiBandingModeSelector = cameraConfiguration.antiBandingMode
    val antiBandingModes = capabilities.antiBandingModes
    val antiBandingMode = antiBandingModeSelector.invoke(antiBandingModes) ?: throw UnsupportedConfigurationException(AntibandingMode::class.java, antiBandingModes)
    if (!antiBandingModes.contains(antiBandingMode)) throw InvalidConfigurationException(antiBandingMode, AntibandingMode::class.java, antiBandingModes)

    val previewResolutions = capabilities.previewResolutions
    // The picture-based filter built earlier chooses the preview size, and the result is validated
    // against the preview set like the other settings.
    val previewResolution = pictureSizeSelector.invoke(previewResolutions) ?: throw UnsupportedConfigurationException(Resolution::class.java, previewResolutions)
    if (!previewResolutions.contains(previewResolution)) throw InvalidConfigurationException(previewResolution, Resolution::class.java, previewResolutions)

    val sensorSensitivitySelector = cameraConfiguration.sensorSensitivity
    val sensorSensitivities = capabilities.sensorSensitivities
    // Unlike the other settings, nothing is thrown here: a missing selector yields null, and that
    // null is passed through to CameraSettings.
    val sensorSensitivity = invokeOrNull(sensorSensitivitySelector, sensorSensitivities)

    return CameraSettings(
        flashMode as FlashMode,
        focusMode as FocusMode,
        jpegQuality,
        frameJpegQuality,
        fpsRange as FpsRange,
        antiBandingMode as AntibandingMode,
        sensorSensitivity as Int?,
        pictureSize,
        previewResolution as Resolution
    )
}

/**
 * Runs the selector on the allowed range. A null result is reported as unsupported under the label
 * "Jpeg quality". A value outside the range is reported as invalid; for a range of 1..100, a
 * result of 0 would be rejected.
 */
fun resolveJpegQuality(selector: Function1<IntRange, Int?>, jpegQualities: IntRange): Int {
    val result = selector.invoke(jpegQualities)
    result ?: throw UnsupportedConfigurationException("Jpeg quality", jpegQualities)
    if (!jpegQualities.contains(result)) throw InvalidConfigurationException(result, Int::class.javaObjectType, jpegQualities)

    return result
}

// Prefers sizes with the picture's aspect ratio that are not larger than the picture, else falls back to the selector
fun previewSizeFilter(resolution: Resolution, selector: Function1<Set<Resolution>, Resolution?>): Function1<Set<Resolution>, Resolution?> {
    val toleranceFilter = toleranceFilter(resolution.aspectRatio(), selector)
    return SelectorCombinators.firstResultOf(
        SelectorCombinators.filterThenSelect(toleranceFilter) {
            // Only candidates whose area is no larger than the picture's area pass this step.
            it.area() <= resolution.area()
        },
        selector
    )
}

/**
 * When no selector is configured, this returns null without looking at the set; otherwise it
 * returns whatever the selector picks.
 */
fun <T> invokeOrNull(selector: Function1<Set<T>, T>?, set: Set<T>): T? {
    selector ?: return null

    return selector.invoke(set)
}
