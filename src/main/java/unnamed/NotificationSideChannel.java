/*
 * Binder IPC contract with one one-way call, which sends a tagged notification for a package to
 * another process. Stub.asInterface returns the in-process implementation when the binder has one
 * registered under DESCRIPTOR; otherwise it returns a Proxy that writes the arguments into a
 * Parcel and sends transaction 1 without waiting for a reply. The Proxy's write order is the wire
 * format, so the receiving side must read the fields in the same order.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   /**
    * Built when the class loads, by turning each $ into a dot.
    */
   String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

   /** Local-side IPC implementation stub class. */
   public abstract static class Stub extends Binder implements NotificationSideChannel {
     /** Returns the local interface of the binder, or a proxy wrapping it. */
     public static NotificationSideChannel asInterface(IBinder obj) {
       if ((obj == null)) {
         return null;
       }

       // queryLocalInterface finds an object only when the binder lives in this process.
       IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
       if (((iin != null) && (iin instanceof NotificationSideChannel))) {
         return ((NotificationSideChannel) iin);
       }

       return new NotificationSideChannel.Stub.Proxy(obj);
     }

     /** Proxy implementation of a NotificationSideChannel interface. */
     private static class Proxy implements NotificationSideChannel {
       private IBinder mRemote;

       Proxy(IBinder remote) {
         mRemote = remote;
       }

       @Override public IBinder asBinder() {
         return mRemote;
       }

       @Override public void notifyWithTag(String packageName, int id, String tag,
           Notification notification) throws RemoteException {
         Parcel data = Parcel.obtain();
         try {
           data.writeInterfaceToken(DESCRIPTOR);
           data.writeString(packageName);
           data.writeInt(id);
           data.writeString(tag);
           NotificationSideChannel.ParcelableWriter.writeParcelable(data, notification, 0);
           // The reply is null because FLAG_ONEWAY returns without waiting for the other side.
           mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
         } finally {
           // Recycled in finally, so the pooled Parcel is returned even if transact throws.
           data.recycle();
         }
       }
     }
   }

   /** Convenience class for handling the Parcelable data type. */
   class ParcelableWriter {
     private static <T extends Parcelable> void writeParcelable(Parcel out, T value,
         int parcelableFlags) {
       // The leading 1 or 0 lets the reader tell a present notification from null before reading
       // it.
       if ((value != null)) {
         out.writeInt(1);
         value.writeToParcel(out, parcelableFlags);
       } else {
         out.writeInt(0);
       }
     }
   }

   public void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
