package app.im.session.protocol.packet.codec;

import app.im.session.protocol.packet.property.PropertyMap;

public final class PacketCodec {

    public static PropertyMap create(Config config) {
        PropertyMap map = new PropertyMap();
        map.visit(config);
        return map;
    }

    public static int getCount(Config config) {
        return config.readVarint();
    }
}
