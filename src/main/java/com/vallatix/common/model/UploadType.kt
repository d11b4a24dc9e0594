/*
 * Names the two kinds of upload source.
 */
package com.vallatix.common.model

/**
 * Stored as UploadResult.type.
 */
enum class UploadType { WEB, PDF }
