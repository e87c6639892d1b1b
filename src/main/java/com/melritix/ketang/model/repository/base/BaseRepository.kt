package com.melritix.ketang.model.repository.base

/**
 * 仓库基类
 */
open class BaseRepository {

}
