/* Stand-in for RxHttp (rxhttp.wrapper.param): only what the app calls. */
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST with a url-encoded form body, or a multipart body once a file has been added. A null
 * field value is sent as an empty value.
 */
public class FormParam extends Param {
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public FormParam(String url) {
        super(url, "POST");
    }

    public FormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    public FormParam addFile(String key, String path) {
        return addFile(key, new File(path));
    }

    public FormParam addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart((String) part[0], file.getName(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }
}
