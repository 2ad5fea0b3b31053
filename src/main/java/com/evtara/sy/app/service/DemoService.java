/*
 * Extends BaseService with an init override that performs no work.
 */
package com.evtara.sy.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init(){
    }
}
