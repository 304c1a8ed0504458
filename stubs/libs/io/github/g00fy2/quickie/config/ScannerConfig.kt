// Stand-in for the quickie QR scanner library: the scanner's settings, made by ScannerConfig.build.
package io.github.g00fy2.quickie.config

import java.io.Serializable

class ScannerConfig private constructor(
    val formats: List<BarcodeFormat>,
    val overlayStringRes: Int,
    val overlayDrawableRes: Int?,
    val showTorchToggle: Boolean
) : Serializable {

    class Builder {
        private var formats: List<BarcodeFormat> = listOf(BarcodeFormat.FORMAT_ALL_FORMATS)
        private var overlayStringRes: Int = 0
        private var overlayDrawableRes: Int? = null
        private var showTorchToggle = false

        fun setBarcodeFormats(formats: List<BarcodeFormat>) = apply { this.formats = formats }
        fun setOverlayStringRes(stringRes: Int) = apply { overlayStringRes = stringRes }
        fun setOverlayDrawableRes(drawableRes: Int?) = apply { overlayDrawableRes = drawableRes }
        fun setShowTorchToggle(enable: Boolean) = apply { showTorchToggle = enable }

        fun build() = ScannerConfig(formats, overlayStringRes, overlayDrawableRes, showTorchToggle)
    }

    companion object {
        fun build(block: Builder.() -> Unit): ScannerConfig = Builder().apply(block).build()
    }
}
