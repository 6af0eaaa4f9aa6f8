package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asset fetcher that opens the named asset as an InputStream, closes it when done, and reports
 * InputStream as its data type.
 */
public class AssetStreamLoader extends AssetFetcher {
	@Override
	public Object openData(AssetManager assetManager, String str) throws IOException {
		// The path is used exactly as passed, relative to the AssetManager's asset root.
		return assetManager.open(str);
	}

	@Override
	public void closeData(Object data) throws IOException {
		((InputStream) data).close();
	}

	@Override
	@NonNull
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}

	public AssetStreamLoader(AssetManager assetManager, String str) {
		super(assetManager, str);
	}
}
