/*
 * Runs three independent Robolectric tests, so Android's Parcel and Bundle work on the JVM. The
 * first covers result-code conversion, the second the keyboard callback stub and proxy, and the
 * third the Parcelable creators of two data models.
 */
package com.unionpay.tsmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.data.Amount;
import com.unionpay.tsmservice.data.ResultCodes;
import com.unionpay.tsmservice.mi.data.UpdateInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {

    @Test
    public void resultCodesMapToExternalCodes() {
        // These cases pin the mapping. A success code maps to an empty string, a listed code is
        // translated, and an unlisted one gets a prefix ("1" for SE codes, "2" for third-party
        // codes). An empty input gives a fixed five-character code.
        assertEquals("", ResultCodes.convertSeCode("0000"));
        assertEquals("00054", ResultCodes.convertSeCode("10042"));
        assertEquals("1abc", ResultCodes.convertSeCode("abc"));
        assertEquals("00000", ResultCodes.convertSeCode(""));
        assertEquals("", ResultCodes.convertThirdPartyCode("000000"));
        assertEquals("2xyz", ResultCodes.convertThirdPartyCode("xyz"));
        assertEquals("20000", ResultCodes.convertThirdPartyCode(""));
    }

    @Test
    public void keyboardCallbackDispatchesTransactionsThroughTheProxy() throws Exception {
        // Each override records its call, so the final assertion checks both the order of the
        // calls and that the int argument (7) arrives unchanged.
        List<String> events = new ArrayList<>();
        OnSafetyKeyboardCallbackStub stub = new OnSafetyKeyboardCallbackStub() {
            @Override public void onKeyboardShow() { events.add("show"); }
            @Override public void onKeyboardHide() { events.add("hide"); }
            @Override public void onKeyboardResult(int result) { events.add("result " + result); }
        };
        // Passing in a local stub must return the same object, not a wrapper.
        assertSame(stub, OnSafetyKeyboardCallbackStub.asInterface(stub));
        OnSafetyKeyboardCallback proxy = new OnSafetyKeyboardCallbackProxy(stub);
        proxy.onKeyboardShow();
        proxy.onKeyboardHide();
        proxy.onKeyboardResult(7);
        assertEquals(List.of("show", "hide", "result 7"), events);
        // The order matters: the first call, with a non-null stub, must return true, and the next
        // call must throw even though its argument is null.
        assertEquals(true, OnSafetyKeyboardCallbackStub.setDefaultImpl(stub));
        assertThrows(IllegalStateException.class, () -> OnSafetyKeyboardCallbackStub.setDefaultImpl(null));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void parcelCreatorsRebuildTheModels() {
        Parcel parcel = Parcel.obtain();
        Bundle fields = new Bundle();
        fields.putString("amount", "12.50");
        parcel.writeBundle(fields);
        // Writing leaves the position after the bundle; without this rewind, createFromParcel
        // would start reading at the end of the data.
        parcel.setDataPosition(0);
        Amount amount = (Amount) Amount.CREATOR.createFromParcel(parcel);
        assertEquals("12.50", amount.data.getString("amount"));
        assertEquals(3, Amount.CREATOR.newArray(3).length);
        assertNotNull(((Parcelable.Creator<UpdateInfo>) UpdateInfo.CREATOR).newArray(1));
        // Recycle only after all reads from the parcel are done.
        parcel.recycle();
    }
}
