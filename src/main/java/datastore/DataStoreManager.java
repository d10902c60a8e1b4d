package datastore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's named record stores (written from their caller, user.data.ApiImplSmAuthorize): a store keeps its
 * records for the life of the process; a query reads them as they are now, update replaces the record of the
 * same class or adds it.
 */
public class DataStoreManager {

    private static final Map<String, Store> STORES = new HashMap<>();

    public static synchronized Store getStore(String name) {
        Store store = STORES.get(name);
        if (store == null) {
            store = new Store();
            STORES.put(name, store);
        }
        return store;
    }

    public static class Store {
        private final List<Object> records = new ArrayList<>();

        public synchronized Query query() {
            return new Query(new ArrayList<>(records));
        }

        public synchronized void update(Object record) {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getClass() == record.getClass()) {
                    records.set(i, record);
                    return;
                }
            }
            records.add(record);
        }
    }

    public static class Query {
        private final List<Object> results;

        Query(List<Object> results) {
            this.results = results;
        }

        /** The first record, or null when the store holds none. */
        public Object getFirst() {
            return results.isEmpty() ? null : results.get(0);
        }
    }
}
