package com.evlavo.fund.base;

import com.evlavo.fund.base.frag.repository.Repository;
import com.evlavo.fund.base.frag.repository.RepositoryImpl;

/** Hands out the one page-timing {@link Repository}, so its checks pass through the advised methods. */
public class PagePerformanceManager {
    private static final Repository REPOSITORY = new RepositoryImpl();

    public static Repository getRepository() {
        return REPOSITORY;
    }
}
