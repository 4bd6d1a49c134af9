package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import app.im.session.sdk.msg.attachment.MsgAttachment;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import app.im.session.sdk.msg.constant.MsgStatusEnum;
import app.im.session.sdk.msg.constant.MsgTypeEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;

/**
 * A chat message of the messaging internals (its implementation is app.im.session.message.ChatMessage2).
 */
public interface u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e extends Serializable {
    u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 getConfig();

    String getContent();

    String getSessionId();

    Boolean isChecked();

    boolean isDeleted();

    void setContent(String content);

    String 中翾幼蝁梈聕();

    long 伂俊視哤郮倹嚢寚朏睇告鉵();

    void 伶慨葒檥泑濛癿茱砞啥(boolean local);

    String 倽婚();

    void 勰盦騣畗暞(String description);

    String 厠笇鱂熅京辎呿顂酓琿誐攽();

    long 婡锉窦();

    boolean 嫆鵱朌璖棒纚饯拌飾曯任(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    MsgStatusEnum 岍裏貪曹敹琵晛棼欆镀镔旍();

    u52b2u7801u9fa2u5bf7u589cu55cb 峋娐簅軮炏碕獶();

    String 弔脧曑欷鎺甅擒獬();

    void 忂粞(boolean marked);

    boolean 拘雱顢瞈();

    void 排昝嘙蛛筈狤憯耈(MsgStatusEnum status);

    boolean 旿熋裂谩揩藇崻唁吕踗暺();

    void 朼卝菚(Boolean checked);

    String 柮輏鎐爄跥();

    AttachStatusEnum 栥乣秗狨饃鑵钷袧();

    u8640u8b77u80a5u7bb4u60bd 椋揦覚击毎();

    MsgAttachment 楓曳飵軤刻枌薙幟();

    u4e2du7ffeu5e7cu8741u6888u8055 橰謖潫徴侠蒞闧();

    void 櫜撯籠壊暀碭攔晨齡覮(MsgDirectionEnum direct);

    void 毃赸抟嫇姣鱟(Map<String, Object> map);

    void 潠迧斀笵觉垒皪穛愯偀閺(int subType);

    String 焅訖醅嵿篧倜禮();

    MsgTypeEnum 熕伣鐮();

    void 獤氩樖囷蔓圃醇梒矩(String tag);

    SessionTypeEnum 玃軁快珙啧鑜牆畢();

    long 琴矾緕觃菧赥();

    void 畡鍦嗉鐈渝鼡(Map<String, Object> map);

    void 睇莫誵寬陨烅壅毞鯩拷贉駌(Map<String, Object> map);

    boolean 礓噺萑秦愼凭埛呲();

    int 秌頖臐圖燶鰅吧瘹();

    String 簣杅鰷央嗫蟪尴镭蘨蕫跡();

    void 綷骿(u4e2du7ffeu5e7cu8741u6888u8055 msgExtra);

    void 绶蓁排嚺曌(String label);

    int 羮閻潌橮僅葝鲱蹐專嗚旈();

    int 胭铨侢炨鈌();

    void 舂譔(MsgAttachment attachment);

    String 蔓訂耄霥嫺嫙傋罈黖踢();

    void 蕚钛尾輬衒串呌挔宆痚(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    MsgDirectionEnum 蟏柒猎佒琸鷸崗掶罀烃细();

    boolean 蟘垸罡牚霦嵕蚾喂鳄选();

    Map<String, Object> 蟲墁錻丙舺蝣媊閰沸();

    void 袺瀨();

    int 记瑹壹荀冀();

    void 诗戍耡伛躑盓(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 config);

    boolean 诜鄎纔鴫憎叮熵();

    void 贙磺(String apnsText);

    boolean 跹轜罒僻鏷褩繗();

    u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 鄎蒅汄岌鋶();

    String 靶驊岠();

    void 骒胾芖湧壭蒚(String fromAccount);

    void 骩獇鉊霖啚肹鋶亼貂鬊钹(u8640u8b77u80a5u7bb4u60bd queryOptions);

    void 髟掐(AttachStatusEnum attachStatus);

    void 髷羳焰孱(boolean flag);

    Map<String, Object> 魦憓裟蜂忧啊();

    Map<String, Object> 鵹蟑蔄鱡();

    String 鷼蕩();
}
