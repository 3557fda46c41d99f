/*
 * Holds one update's package URL, expected file hash, text and flags; isForce exposes the force
 * argument.
 */
package com.welmenia.media.update

/**
 * 一次更新：force 为不可取消；downloadUrl 为安装包地址，fileHash 为其校验值
 */
class UpdateInfo(
    force: Boolean,
    val forcedUpdate: Boolean,
    val unReboot: Boolean,
    val pendingBackTask: Boolean,
    val updateContent: String,
    val downloadUrl: String,
    val fileHash: String,
) {
    val isForce: Boolean = force
}
