package unnamed;

import androidx.annotation.NonNull;

// Model loader whose loaded data is the model object itself.
@SuppressWarnings("deprecation")
public class IdentityModelLoader<Model> implements c45<Model, Model> {
    /**
     * A single shared instance serves every model type, because the loader keeps no state.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader();

    private static class IdentityDataFetcher<Model> implements f41<Model> {
        private final Model model;

        IdentityDataFetcher(Model model) {
            this.model = model;
        }

        /**
         * Returns the model to the callback at once on the calling thread, so priority has no
         * effect.
         */
        @Override
        public void f(@NonNull wa6 priority, @NonNull f41.a<? super Model> callback) {
            callback.d(model);
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void b() {
            // Do nothing.
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> a() {
            // Reports the model's runtime class, which may be a subclass of Model.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public l41 c() {
            // Marked LOCAL because the data is already in memory.
            return l41.LOCAL;
        }
    }

    @SuppressWarnings("unused")
    public static class IdentityModelLoaderFactory<Model> implements d45<Model, Model> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static final IdentityModelLoaderFactory<?> INSTANCE =
                new IdentityModelLoaderFactory<>();

        @Deprecated
        @SuppressWarnings({"WeakerAccess", "deprecation"})
        public IdentityModelLoaderFactory() {}

        @SuppressWarnings("unchecked")
        public static <Model> IdentityModelLoaderFactory<Model> getInstance() {
            return (IdentityModelLoaderFactory<Model>) INSTANCE;
        }

        @Override
        @NonNull
        public c45<Model, Model> e(q55 multiFactory) {
            // Ignores multiFactory and always returns the shared loader.
            return IdentityModelLoader.getInstance();
        }

        @Override
        public void d() {
            // Do nothing.
        }
    }

    @SuppressWarnings("unused")
    @Deprecated
    public IdentityModelLoader() {
        // Do nothing.
    }

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Override
    public c45.a<Model> a(@NonNull Model model, int width, int height, @NonNull dy5 options) {
        // The cache key is built from the model alone, so width, height and options do not change
        // the key.
        return new c45.a<>(new vr5(model), new IdentityDataFetcher<>(model));
    }

    @Override
    public boolean b(@NonNull Model model) {
        return true;
    }
}
