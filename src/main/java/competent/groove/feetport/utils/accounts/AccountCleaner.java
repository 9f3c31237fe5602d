/*
 * Removes every account of one fixed type from the device's AccountManager, picking the removal
 * call by platform level. Any exception is printed and swallowed, so callers get no signal of
 * failure.
 */
package competent.groove.feetport.utils.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import timber.log.Timber;

public class AccountCleaner {

    /**
     * remove accounts if any
     */
    public static void removeAccounts(Context context) {
        try {
            AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
            Account[] accounts = accountManager.getAccountsByType("competent.groove.feetport");

            // API 22 and above use the four-argument removeAccount overload; older levels use the
            // three-argument one. Null callback and handler mean the removals are started without
            // waiting for or reporting their results.
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    // An exception on one account ends the loop, so later accounts in the array
                    // are not removed.
                    for (Account account : accounts) {
                        Timber.d("account removed " + account.name);
                        accountManager.removeAccount(account, null, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    for (Account account : accounts) {
                        Timber.d("account removed " + account.name);
                        accountManager.removeAccount(account, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
