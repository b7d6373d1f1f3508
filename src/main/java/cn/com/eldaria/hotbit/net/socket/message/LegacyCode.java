/*
 * Holds contract-server error codes as plain int constants in three numeric bands: 3001–3011,
 * 4001–4014 and 4101–4130. The class is marked deprecated, so any use of it draws a compiler
 * deprecation warning. Several 4100-band values are the same numbers that
 * SocketChannel.updateChannelToCode returns for update channels.
 */
package cn.com.eldaria.hotbit.net.socket.message;

/**
 * contract服务端错误码
 */
@Deprecated
public class LegacyCode {

    /**
     * Within each band the declaration order is not numeric, so find a code by its value rather
     * than by its position; every value from 3001 to 3011 is declared.
     */
    public static final int CODE_3009 = 3009;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3006 = 3006;
    public static final int CODE_3005 = 3005;
    public static final int CODE_3007 = 3007;
    public static final int CODE_3008 = 3008;
    public static final int CODE_3010 = 3010;
    public static final int CODE_3011 = 3011;

    /**
     * This band declares 4001 through 4014 except 4003, so an incoming 4003 matches none of these
     * constants.
     */
    public static final int CODE_4001 = 4001;
    public static final int CODE_4004 = 4004;
    public static final int CODE_4002 = 4002;
    public static final int CODE_4005 = 4005;
    public static final int CODE_4006 = 4006;
    public static final int CODE_4008 = 4008;
    public static final int CODE_4007 = 4007;
    public static final int CODE_4009 = 4009;
    public static final int CODE_4014 = 4014;
    public static final int CODE_4011 = 4011;
    public static final int CODE_4010 = 4010;
    public static final int CODE_4012 = 4012;
    public static final int CODE_4013 = 4013;

    /**
     * This band covers every value from 4101 to 4130, and each literal returned by
     * SocketChannel.updateChannelToCode equals a constant here. For example, the kline update code
     * 4108 compares equal to CODE_4108.
     */
    public static final int CODE_4102 = 4102;
    public static final int CODE_4101 = 4101;
    public static final int CODE_4103 = 4103;
    public static final int CODE_4105 = 4105;
    public static final int CODE_4104 = 4104;
    public static final int CODE_4106 = 4106;
    public static final int CODE_4107 = 4107;
    public static final int CODE_4118 = 4118;
    public static final int CODE_4111 = 4111;
    public static final int CODE_4108 = 4108;
    public static final int CODE_4109 = 4109;
    public static final int CODE_4110 = 4110;
    public static final int CODE_4112 = 4112;
    public static final int CODE_4113 = 4113;
    public static final int CODE_4115 = 4115;
    public static final int CODE_4114 = 4114;
    public static final int CODE_4116 = 4116;
    public static final int CODE_4117 = 4117;
    public static final int CODE_4122 = 4122;
    public static final int CODE_4120 = 4120;
    public static final int CODE_4119 = 4119;
    public static final int CODE_4121 = 4121;
    public static final int CODE_4123 = 4123;
    public static final int CODE_4125 = 4125;
    public static final int CODE_4126 = 4126;
    public static final int CODE_4127 = 4127;
    public static final int CODE_4128 = 4128;
    public static final int CODE_4129 = 4129;
    public static final int CODE_4130 = 4130;
    public static final int CODE_4124 = 4124;
}
