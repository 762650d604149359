/*
 * Builds lazy RxJava Singles that turn the accounts value from an AccountSelection into profile,
 * service, asset and account results through the ProfileApi set up by the ApiRepository base. Each
 * load method calls dataSource.getAccounts() when invoked and wraps that Single in a SingleMap.
 * The mapper object it uses keeps this repository plus the call's arguments. The result passes
 * through the RxJava assembly hook when one is installed. Boolean flags on three methods only
 * choose which mapper class is used. The mapper runs once per subscription on the emitted accounts
 * value, so nothing reaches the API before a caller subscribes.
 */
package app.resources;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Retrofit;

import java.util.List;

public final class ProfileRepository2
        extends ApiRepository<ProfileApi> {

    /**
     * Read afresh by every load method, so reassigning it affects only Singles built afterwards;
     * in a final class, protected amounts to same-package access.
     */
    protected AccountSelection dataSource;

    public ProfileRepository2(AppEnvironment env, Retrofit.Builder apiCallback, AccountSelection dataDrum) {
        // ProfileMapper reads the inherited apiInterface and casts it to ProfileApi, so the class
        // passed here must stay ProfileApi.
        super(env, apiCallback, env.getSetting11(), ProfileApi.class);
        this.dataSource = dataDrum;
    }

    /**
     * secured only picks the mapper class and is not forwarded; the other values go to the mapper
     * in the order bitMask, access, local. Example: loadProfiles(4, true, true, false) builds
     * ProfileMapper(this, 4, true, false), which calls fetchProfiles(4, true, emittedString,
     * false).
     */
    public final Single<ProfileSummary> loadProfiles(int bitMask, boolean access, boolean secured, boolean local) {
        if (secured) {
            Single accounts = dataSource.getAccounts();
            ProfileMapper mapper = new ProfileMapper(this, bitMask, access, local);
            // The mapper was just constructed, so this check cannot throw; it repeats the guard
            // Single.map would apply.
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            // Constructing SingleMap does not subscribe to accounts; an error from the accounts
            // Single or an exception thrown by the mapper reaches the subscriber as onError.
            Single mapped = new SingleMap<>(accounts, mapper);
            // run the global assembly hook on the mapped single, if one is installed
            Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
            // With a hook set, the caller gets whatever Single the hook returns, which need not be
            // mapped itself.
            return onAssembly != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
        }

        // Unsecured path: same pipeline and same forwarded values, but ProfileListMapper receives
        // them.
        Single accounts = dataSource.getAccounts();
        ProfileListMapper mapper = new ProfileListMapper(this, bitMask, access, local);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        return onAssembly != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
    }

    /**
     * serviceId goes to ServiceMapper unchanged; the id and the accounts value meet only inside
     * that mapper.
     */
    public final Single<ServiceDetail> loadService(String serviceId) {
        Single accounts = dataSource.getAccounts();
        ServiceMapper mapper = new ServiceMapper(this, serviceId);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        return onAssembly != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
    }

    public final Single<AssetDetail> loadAsset(String accountId) {
        Single accounts = dataSource.getAccounts();
        AssetMapper mapper = new AssetMapper(this, accountId);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        return onAssembly != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
    }

    /**
     * The argument is forwarded unchanged to AccountMapper as its only value besides this
     * repository.
     */
    public final Single<AccountDetail> loadAccount(String assetId) {
        Single accounts = dataSource.getAccounts();
        AccountMapper mapper = new AccountMapper(this, assetId);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Single mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        return onAssembly != null ? RxJavaPlugins.onAssembly((Single) mapped) : mapped;
    }

    /**
     * active selects ActiveServiceListMapper over ServiceListMapper; neither receives the flag or
     * anything but this repository.
     */
    public final Single<List<ServiceSummary>> loadAssetList(boolean active) {
        if (active) {
            Single accounts = dataSource.getAccounts();
            ActiveServiceListMapper mapper = new ActiveServiceListMapper(this);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            SingleMap mapped = new SingleMap<>(accounts, mapper);
            Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
            if (onAssembly != null) {
                return RxJavaPlugins.onAssembly((Single) mapped);
            }
            return mapped;
        }
        Single accounts = dataSource.getAccounts();
        ServiceListMapper mapper = new ServiceListMapper(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        SingleMap mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        if (onAssembly != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }

    /**
     * Mirrors loadAssetList: active picks ActiveAssetListMapper, otherwise AssetListMapper, each
     * built with only this repository.
     */
    public final Single<List<AssetSummary>> loadSubscriptions(boolean active) {
        if (active) {
            Single accounts = dataSource.getAccounts();
            ActiveAssetListMapper mapper = new ActiveAssetListMapper(this);
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            SingleMap mapped = new SingleMap<>(accounts, mapper);
            Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
            if (onAssembly != null) {
                return RxJavaPlugins.onAssembly((Single) mapped);
            }
            return mapped;
        }
        Single accounts = dataSource.getAccounts();
        AssetListMapper mapper = new AssetListMapper(this);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        SingleMap mapped = new SingleMap<>(accounts, mapper);
        Function onAssembly = RxJavaPlugins.getOnSingleAssembly();
        if (onAssembly != null) {
            return RxJavaPlugins.onAssembly((Single) mapped);
        }
        return mapped;
    }
}
