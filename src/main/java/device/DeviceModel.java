/*
 * Pairs a maker and a model as two final strings set once in the constructor, with no checks.
 */
package device;

/**
 * The maker and model of a device.
 */
public class DeviceModel {
    public final String manufacturer;
    public final String model;

    public DeviceModel(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
