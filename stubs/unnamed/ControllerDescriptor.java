// Stand-in: a connected media controller's identity, written from its callers.
package unnamed;

public class ControllerDescriptor {
    public final UserInfo userInfo;

    public ControllerDescriptor(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        public final String packageName;
        public final int uid;

        public UserInfo(String packageName, int uid) {
            this.packageName = packageName;
            this.uid = uid;
        }

        /**
         * Compares package name and uid only, while the platform's remote user info also compares
         * pids when both are known.
         */
        public boolean equals(Object o) {
            return o instanceof UserInfo && uid == ((UserInfo) o).uid && packageName.equals(((UserInfo) o).packageName);
        }

        public int hashCode() {
            return packageName.hashCode() * 31 + uid;
        }
    }

    public boolean equals(Object o) {
        return o instanceof ControllerDescriptor && userInfo.equals(((ControllerDescriptor) o).userInfo);
    }

    public int hashCode() {
        return userInfo.hashCode();
    }
}
