package com.zenrilix.common.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import kotlin.io.copyTo
import kotlin.io.use
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object ImageUtils {

    fun lubCompressImage(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener? = null,
    ) {
        // Luban compresses asynchronously and fires the listener per source; ignoreBy(100) leaves
        // files below about 100 KB uncompressed.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // The callback still fires on failure, with a null value, so the caller can
                    // tell by the key which source failed.
                    call?.onCallback(source, null)
                }
            }).launch()
    }

    // Returns the first candidate path of the media that resolves to an existing regular file.
    fun resolveMediaUploadFile(context: Context, media: LocalMedia?): File? {
        if (media == null) {
            return null
        }

        // A linked set keeps the priority order below, from the compressed path first to the
        // original path last, and drops duplicates so the same path is not checked or copied
        // twice.
        val candidatePaths = linkedSetOf<String>()
        media.compressPath?.takeIf { it.isNotBlank() }?.let { candidatePaths.add(it) }
        media.availablePath?.takeIf { it.isNotBlank() }?.let { candidatePaths.add(it) }
        media.realPath?.takeIf { it.isNotBlank() }?.let { candidatePaths.add(it) }
        media.path?.takeIf { it.isNotBlank() }?.let { candidatePaths.add(it) }
        media.originalPath?.takeIf { it.isNotBlank() }?.let { candidatePaths.add(it) }

        candidatePaths.forEach { path ->
            val file = resolvePathToFile(context, path)
            // A missing path or a directory falls through to the next candidate.
            if (file != null && file.exists() && file.isFile) {
                return file
            }
        }

        return null
    }

    private fun resolvePathToFile(context: Context, rawPath: String): File? {
        if (rawPath.isBlank()) {
            return null
        }

        // Content URIs cannot be opened as file paths, so their bytes are copied into the cache.
        if (rawPath.startsWith("content://")) {
            val uri = Uri.parse(rawPath)
            return copyUriToCacheFile(context, uri)
        }

        if (rawPath.startsWith("file://")) {
            val uriPath = Uri.parse(rawPath).path
            if (uriPath.isNullOrBlank()) {
                return null
            }
            return File(uriPath)
        }

        // Anything else is treated as a plain filesystem path; the caller checks whether it
        // exists.
        return File(rawPath)
    }

    private fun copyUriToCacheFile(context: Context, uri: Uri): File? {
        // A thrown exception and a null stream both end in null.
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            null
        } ?: return null
        val outFile = File(context.cacheDir, buildTempFileName(uri))

        return try {
            input.use { ins ->
                outFile.outputStream().use { outs ->
                    ins.copyTo(outs)
                }
            }
            outFile
        } catch (e: Exception) {
            // A partial copy is deleted so a truncated file is neither returned nor left behind.
            if (outFile.exists()) {
                outFile.delete()
            }
            null
        }
    }

    private fun buildTempFileName(uri: Uri): String {
        val sourceName = uri.lastPathSegment
            ?.substringAfterLast('/')
            ?.takeIf { it.isNotBlank() }
            ?: "image.tmp"

        // The millisecond prefix keeps repeated copies of the same URI apart, e.g.
        // upload_<millis>_photo.jpg.
        return "upload_${System.currentTimeMillis()}_$sourceName"
    }
}
