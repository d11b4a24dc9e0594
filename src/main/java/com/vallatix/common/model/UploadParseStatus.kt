package com.vallatix.common.model

/**
 * UploadItem parcels these by name, so renaming a constant changes its stored form.
 */
enum class UploadParseStatus {
    UPLOADING,      // 上传中
    UPLOAD_SUCCESS, // 上传成功
    UPLOAD_FAILED,  // 上传失败
    PARSE_FAILED,   // 解析失败
    PARSE_SUCCESS,  // 解析成功
    PARSE_ING,      // 解析中
    PARSE_STOP,      // 停止解析
    FILE_ERROE      // 文件错误
}
