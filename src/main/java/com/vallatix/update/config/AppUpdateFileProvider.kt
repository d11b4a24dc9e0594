package com.vallatix.update.config

import androidx.core.content.FileProvider

/**
 * The FileProvider the downloaded apk is handed to the installer through (paths in xml/update_file).
 */
class AppUpdateFileProvider : FileProvider()
