/*
 * Fills a JunkCleanResultAnimView's frame list. Image files picked at random from the given paths
 * are loaded synchronously and wrapped as frames until the list holds ten or the paths run out.
 * Three fixed drawable frames are then appended.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.junkclean.view.JunkCleanResultAnimView;

import java.util.ArrayList;
import java.util.Random;

public class JunkAnimLoader implements Runnable {
    public final JunkCleanResultAnimView view;
    public final ArrayList paths;

    public JunkAnimLoader(JunkCleanResultAnimView view, ArrayList paths) {
        this.view = view;
        this.paths = paths;
    }

    @Override
    public void run() {
        Random rand = new Random();

        int index;
        // Pick up to ten random images as animation frames
        while (this.paths.size() > 0 && this.view.frames.size() < 10) {
            index = rand.nextInt(this.paths.size());
            // remove takes the chosen path out of the caller's list, so no path is picked twice
            // and used paths are gone afterwards.
            String imgFile = StringHelper.nonEmptyOrNull((String) this.paths.remove(index));

            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(imgFile);

            Resources resources = this.view.getContext().getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            this.view.getContext();
            AnimFrame frame = new AnimFrame(drawable);
            this.view.frames.add(frame);
        }

        // These three frames are added on every run, even when no path was given.
        this.view.frames.add(new AnimFrame(view.getContext(), R.mipmap.junk_clean_anim_1));
        this.view.frames.add(new AnimFrame(view.getContext(), R.mipmap.junk_clean_anim_2));
        this.view.frames.add(new AnimFrame(view.getContext(), R.mipmap.junk_clean_anim_3));
    }
}
