/*
 * Single-method contract that runs work against a u0.a_2.e_2 client with a V0.j_2 completion, and
 * may throw RemoteException.
 */
package app.api;

import android.os.RemoteException;

public interface RemoteApiCall<T, U> {
    void execute(u0.a_2.e_2 client, V0.j_2 completion) throws RemoteException;
}
