/*
 * Builds a QR code bitmap for the given text, using the app-wide context, error correction level Q
 * and a margin of 2.
 */
package com.melritix.ketang.qrcode

import android.content.Context
import android.graphics.Bitmap
import com.melritix.common.app.AppContext
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码生成工具
 */
fun generateQRCodeBitmap(content: String): Bitmap {
    return QRCodeHelper.newInstance(AppContext)
            .setContent(content)
            .setErrorCorrectionLevel(ErrorCorrectionLevel.Q)
            .setMargin(2)
            .qrCode
}
