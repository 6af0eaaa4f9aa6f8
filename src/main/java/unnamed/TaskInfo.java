/*
 * The constructor takes a permission requester and a request but keeps neither.
 */
package unnamed;

public class TaskInfo {
    public TaskInfo(PermissionRequester request, PermissionRequest permissionRequest) {
    }
}
