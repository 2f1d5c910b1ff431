// Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult under the name the decompiled code uses.
package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

public final class StartForResultContract extends ActivityResultContracts.StartActivityForResult {
}
