/*
 * Sends one AidlResult across processes through Binder. Stub.asInterface gives a caller either the
 * local object or a Proxy. The Proxy writes the interface token and the result into a Parcel, with
 * a marker for null, and sends it one-way. The receiving Stub checks the token in onTransact,
 * reads the result back through _Parcel and calls onResult. Both sides must use the same
 * descriptor, code 2 and marker layout, or the call will not decode.
 */
package com.vk.push.core.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AsyncCallback extends IInterface {
    public static final String DESCRIPTOR = "com.vk.push.core.base.AsyncCallback";

    void onResult(AidlResult aidlResult) throws RemoteException;

    /**
     * Does nothing on a result, and asBinder returns null, so this object cannot itself be passed
     * over Binder.
     */
    public static class Default implements AsyncCallback {
        @Override // com.vk.push.core.base.AsyncCallback
        public void onResult(AidlResult result) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Subclasses implement onResult. The constructor registers this object under DESCRIPTOR so
     * that queryLocalInterface finds it within the same process.
     */
    public static abstract class Stub extends Binder implements AsyncCallback {
        static final int TRANSACTION_onResult = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local object that is not an AsyncCallback still falls back
         * to a Proxy.
         */
        public static AsyncCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof AsyncCallback)) {
                return new Proxy(obj);
            }
            return (AsyncCallback) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in the user call range carry an interface token to check. System codes
            // such as the descriptor query skip this check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code == 2) {
                AidlResult _arg0 = (AidlResult) _Parcel.readTyped(data, AidlResult.CREATOR);
                onResult(_arg0);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AsyncCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.vk.push.core.base.AsyncCallback
            public void onResult(AidlResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _Parcel.writeTyped(_data, result, 0);
                    // Flag 1 makes the call one-way with no reply Parcel, so this returns without
                    // waiting for the remote onResult.
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Writes and reads must stay paired: an int 1 comes before a present object, and an int 0
     * alone stands for null.
     */
    public static class _Parcel {
        static Object readTyped(Parcel p, Parcelable.Creator c) {
            return readTypedObject(p, c);
        }

        static void writeTyped(Parcel p, Parcelable value, int parcelableFlags) {
            writeTypedObject(p, value, parcelableFlags);
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel p, T value, int parcelableFlags) {
            if (value != null) {
                p.writeInt(1);
                value.writeToParcel(p, parcelableFlags);
                return;
            }
            p.writeInt(0);
        }

        private static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> c) {
            if (p.readInt() != 0) {
                return c.createFromParcel(p);
            }
            return null;
        }
    }
}
