/*
 * Accepts directories and names ending in lowercase ".pdf" only, so "a.PDF" is rejected.
 */
package com.evlavo.fund.simu.archive

import java.io.File
import java.io.FilenameFilter

/**
 * 查找以 .pdf 结尾 & 文件夹
 */
object PdfFileFilter : FilenameFilter {
	override fun accept(dir: File, name: String): Boolean {
		if (name.endsWith(".pdf") || File(dir, name).isDirectory) {
			return true
		}
		return false
	}
}
