// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here), which reads the advertising
// id from the phone maker's system service. This stands for a device without such a service: it
// answers at once that the id is not supported.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public interface IdSupplier {
        boolean isSupported();

        String getOaid();
    }

    public interface IIdentifierListener {
        void onSupport(boolean success, IdSupplier supplier);
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        listener.onSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOaid() {
                return "";
            }
        });
        return 0;
    }
}
