/*
 * Password-change entry point; the type decides which repository request ChangePasswordPresenter
 * sends.
 */
package app.pick;

public interface PasswordChangeContract {
   void changePassword(String id, String password, String newPassword, PasswordChangeType type);

   public static enum PasswordChangeType {
      CHANGE_PASSWORD,
      OWNER_FIRST_LOGIN,
      STAFF_RESET_PASSWORD;
   }
}
