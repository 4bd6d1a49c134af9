/*
 * Shared string constants naming log categories, error and RPC markers, and the stages of finding
 * logs, exchanging commands and uploading.
 */
package app.telemetry.store.log;

public interface LogTags {

    String LBS_LOG_TAG = "lbs_log";
    String EVENT_LOG_TAG = "event_log";
    String APP_LOG_TAG = "app_log";
    String AGENT_LOG_TAG = "agent_log";

    String JSON_EXCEPTION = "json_exception";
    String RPC = "RPC";
    String FINISH = "finish";

    String LOGS_FIND_ERROR = "logs_find_error";
    String LOGS_FINDING = "logs_finding";
    String LOGS_FOUND = "logs_found";
    String START = "start";
    String CMD_SEND = "cmd_send";
    String CMD_GET = "cmd_get";
    String UPLOAD_ERROR = "upload_error";
    String UPLOAD_BEGIN = "upload_begin";
}
