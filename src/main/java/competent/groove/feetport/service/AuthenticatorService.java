/*
 * Bound service that hands the system the binder of a freshly built AuthenticatorStub every time a
 * client binds.
 */
package competent.groove.feetport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import competent.groove.feetport.utils.accounts.AuthenticatorStub;

public class AuthenticatorService extends Service{
    @Override
    public IBinder onBind(Intent intent) {
        AuthenticatorStub authenticator=new AuthenticatorStub(this);
        return authenticator.getIBinder();
    }
}
