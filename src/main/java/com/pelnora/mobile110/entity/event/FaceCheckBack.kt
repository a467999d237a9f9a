package com.pelnora.mobile110.entity.event

/**
 * 人脸识别返回
 */
class FaceCheckBack {
}
