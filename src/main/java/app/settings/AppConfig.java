/*
 * Holds app-wide settings in public fields, with a shared instance created lazily. getInstance is
 * synchronized, so concurrent first calls create only one AppConfig(0). Instances built with the
 * five-argument constructor are separate from that shared instance.
 */
package app.settings;

import app.checkout.Owner;

public class AppConfig {
    public static AppConfig app_config = null;

    public Object asyncAction;
    public Object retryAndRequesting;
    public Object startTime;
    public Object serviceActive;
    public int isOffset;

    public AppConfig(int mode){
        if (mode != 1) {
            isOffset = 0;
        }
    }
    public AppConfig(Owner asyncAction, String retryAndRequesting, String startTime, int isOffset, String serviceActive){
        this.asyncAction = asyncAction;
        this.retryAndRequesting = retryAndRequesting;
        this.startTime = startTime;
        this.isOffset = isOffset;
        this.serviceActive = serviceActive;
    }


    public static synchronized AppConfig getInstance(){
        if(app_config == null){
            app_config = new AppConfig(0);
        }
        return app_config;
    }
}
