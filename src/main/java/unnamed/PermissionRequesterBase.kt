/*
 * Base type with a single abstract request() for subclasses to implement.
 */
package unnamed

/** 一次权限申请：request() 查权限，没有就申请，有了就继续原来的事 */
abstract class PermissionRequesterBase {
    abstract fun request()
}
