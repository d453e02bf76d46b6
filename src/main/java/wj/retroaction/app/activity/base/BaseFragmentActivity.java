package wj.retroaction.app.activity.base;

/**
 * The older screens' base for activities that hold fragments: the same as BaseActivity (an
 * AppCompatActivity, so fragments of the support library).
 */
public class BaseFragmentActivity extends BaseActivity {
}
