package diagnosis;

import java.util.ArrayList;
import java.util.List;

/**
 * The network diagnosis results of this run; IBaseProvider.clearAll empties them. Nothing in the tree
 * records a result yet, so the list stays empty until a diagnosis page adds to it.
 */
public final class NetDiagnoser {

    private static final NetDiagnoser INSTANCE = new NetDiagnoser();
    private final List<String> results = new ArrayList<>();

    public static NetDiagnoser getInstance() {
        return INSTANCE;
    }

    public void clearAll() {
        results.clear();
    }
}
