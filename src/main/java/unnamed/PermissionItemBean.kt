/*
 * Immutable row data for a permission item, in which permission may be null.
 */
package unnamed

data class PermissionItemBean(
    val icon: Int,
    val title: String,
    val subTitle: String,
    val permission: String?,
    val permissionDesc: String
)
