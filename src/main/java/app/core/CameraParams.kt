/*
 * Copies a CameraSettings value into a legacy Camera.Parameters object. applySettings calls
 * applyAll, which runs one setter helper per setting in a fixed order. The helpers mutate the same
 * params instance that is then returned. ISO is the one optional setting: it is written only when
 * a value is given and the device exposes one of the known ISO keys. Nothing here calls
 * Camera.setParameters, so the changes apply only once the caller passes the returned object to
 * the camera.
 */
package app.core

import android.hardware.Camera

/**
 * List order sets priority. findIsoKey takes the first key whose value is non-null, so a device
 * reporting both iso-speed and nv-picture-iso uses iso-speed.
 */
val isoKeys = listOf("iso", "iso-speed", "nv-picture-iso")

fun CameraSettings.applySettings(
    params: Camera.Parameters,
): Camera.Parameters {

    applyAll(this, params)

    return params
}

private fun applyIso(
    iso: Int?,
    params: Camera.Parameters
) {

    // A null ISO leaves the parameter untouched. A device with none of the keys is also skipped
    // without error.
    if (iso == null) return

    val key = findIsoKey(params)

    key?.let {
        params.set(it, iso)
    }
}

private fun applyAll(settings: CameraSettings, params: Camera.Parameters) {

    applyFlashMode(settings.flashMode, params)
    applyFocusMode(settings.focusMode, params)
    applyJpegQuality(settings.jpegQuality, params)
    applyExposure(settings.exposure, params)
    applyAntibanding(settings.antibanding, params)
    applyPreviewFpsRange(settings.fpsRange, params)
    applyPreviewSize(settings.previewSize, params)
    applyIso(settings.iso, params)
    applyPictureSize(settings.pictureSize, params)
}

private fun applyExposure(
    exposure: Int,
    params: Camera.Parameters
) {
    params.exposureCompensation = exposure
}

private fun applyAntibanding(
    mode: AntibandingMode,
    params: Camera.Parameters
) {
    params.antibanding = formatFrequency(mode)
}

private fun applyFlashMode(
    flashMode: FlashMode,
    params: Camera.Parameters
) {
    params.flashMode = flashModeToString(flashMode)
}

private fun applyFocusMode(
    focusMode: FocusMode,
    params: Camera.Parameters
) {
    params.focusMode = focusModeToString(focusMode)
}

private fun applyPreviewFpsRange(
    fpsRange: FpsRange,
    params: Camera.Parameters
) {
    params.setPreviewFpsRange(fpsRange.min, fpsRange.max)
}

private fun applyJpegQuality(
    quality: Int,
    params: Camera.Parameters
) {
    params.jpegQuality = quality
}

private fun applyPictureSize(
    size: Resolution,
    params: Camera.Parameters
) {
    params.setPictureSize(size.width, size.height)
}

private fun applyPreviewSize(
    size: Resolution,
    params: Camera.Parameters
) {
    params.setPreviewSize(size.width, size.height)
}

// Devices expose ISO under different parameter keys; use the first one present
fun findIsoKey(params: Camera.Parameters): String? {
    return isoKeys.firstOrNull { params.get(it) != null }
}
