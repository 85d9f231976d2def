/*
 * Small helpers for Android and OkHttp: showing a toast, turning a Location into a map LatLng, and
 * wrapping a string or a file as multipart request data. Each checks its arguments with Kotlin's
 * Intrinsics, which throw on null before any work is done.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MiscExtensionsKt {
    public static void toast$default(Context context, String message, int duration, int mask, Object handler) {
        // Bit 2 of mask marks the duration argument as omitted, so it falls back to 0, the short
        // toast length.
        if ((mask & 2) != 0) {
            duration = 0;
        }
        toast(context, message, duration);
    }

    public static final void toast(Context context, String message, int duration) {
        Intrinsics.checkNotNullParameter(context, "$this$toast");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(context, message, duration).show();
    }

    public static final LatLng toLatLng(Location location) {
        Intrinsics.checkNotNullParameter(location, "$this$toLatLng");
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static final RequestBody toRequestBody(String value) {
        Intrinsics.checkNotNullParameter(value, "$this$toRequestBody");
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        Intrinsics.checkNotNullExpressionValue(body, "RequestBody.create(Media\u2026tipart/form-data\"), this)");
        return body;
    }

    public static final MultipartBody.Part toRequestBodyPart(File file) {
        Intrinsics.checkNotNullParameter(file, "$this$toRequestBodyPart");
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
        Intrinsics.checkNotNullExpressionValue(part, "MultipartBody.Part.creat\u2026a(\"image\", this.name, it)");
        Intrinsics.checkNotNullExpressionValue(part, "RequestBody.create(Media\u2026\"image\", this.name, it) }");
        return part;
    }
}
