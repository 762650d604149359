// Stand-in for the app store's rating page, which the app opens through its market:// link. There is
// no store here: the page shows nothing, takes no rating and finishes at once.
package standin.store;

import android.app.Activity;
import android.os.Bundle;

public class StoreRatingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
