/*
 * Implements a request for several permissions at once. createIntent packs the permission names
 * into a request Intent. getSynchronousResult answers at once when the list is empty or every
 * permission is already held. parseResult turns the returned name and grant-code arrays into a map
 * from permission name to a granted flag. A null from getSynchronousResult means at least one
 * permission is still missing.
 */
package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract {
    public RequestMultiplePermissions() {
    }

    @Override
    public Intent createIntent(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // The same extra key carries the names back in the result Intent, and parseResult reads
        // them from there.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        // granted never changes. allGranted becomes true only when the loop reaches the end
        // without finding a missing permission.
        boolean granted = true;
        boolean allGranted = false;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // An empty request returns an empty map at once. parseResult falls back to the same value.
        if (strArr.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = strArr.length;
        int i = 0;
        // Scans in order and stops at the first permission that is not held. For [CAMERA,
        // RECORD_AUDIO] with only CAMERA held, the loop stops at i = 1 and allGranted stays false.
        while (true) {
            if (i >= length) {
                allGranted = granted;
                break;
            }
            // 0 means the permission is granted
            if (!(ContextCompat.checkSelfPermission(componentActivity, strArr[i]) == 0)) {
                break;
            }
            i++;
        }
        if (!allGranted) {
            return null;
        }
        // The value from mapCapacity is raised to at least 16 before sizing the map.
        int capacity = MapsKt.mapCapacity(strArr.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // Every name maps to TRUE. A name listed twice keeps one entry, at the position where it
        // first appears.
        for (String permission : strArr) {
            linkedHashMap.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Map emptyMap = MapsKt.emptyMap();
        // -1 is Activity.RESULT_OK. A cancelled result, a null intent or a missing extra all give
        // an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // Grant code 0 becomes true, and any other code becomes false.
                    arrayList.add(Boolean.valueOf(grantResult == 0));
                }
                ArrayList arrayList2 = new ArrayList();
                // Null names are dropped before pairing, so pairing goes by position in the
                // filtered list.
                for (String str : stringArrayExtra) {
                    if (str != null) {
                        arrayList2.add(str);
                    }
                }
                // Pair each permission with its grant result
                Iterator it = arrayList2.iterator();
                Iterator it2 = arrayList.iterator();
                // Pairing stops at the shorter list. Names [A, B, C] with codes [0, -1] give
                // {A=true, B=false}, and C is left out.
                ArrayList arrayList3 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(arrayList2, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
                while (it.hasNext() && it2.hasNext()) {
                    arrayList3.add(new Pair(it.next(), it2.next()));
                }
                // If a name is repeated, toMap keeps its last value.
                return MapsKt.toMap(arrayList3);
            }
        }
        return emptyMap;
    }
}
