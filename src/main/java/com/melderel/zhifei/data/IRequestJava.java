/*
 * Declares the request builders of the band protocol. Almost every operation returns a byte array
 * built from its arguments: entity objects for settings, plain values such as ids, indexes or date
 * strings for queries, or nothing for fixed commands. The response decoders in IResponseJava turn
 * the device's replies back into entities.
 */
package com.melderel.zhifei.data;

import com.melderel.zhifei.entities.AlarmClockInfo;
import com.melderel.zhifei.entities.DrinkClockReminderInfo;
import com.melderel.zhifei.entities.MessageReminderInfo;
import com.melderel.zhifei.entities.SedentaryReminderInfo;
import com.melderel.zhifei.entities.UserInfo;

import java.util.List;

public interface IRequestJava {
    /**
     * Takes a byte array and returns one. It is the only member whose input is already raw bytes
     * rather than an entity or a plain value.
     */
    public byte[] writeProtocolDataBytes(byte[] bytes);

    public byte[] setUserInfo(UserInfo info);
    public byte[] setHrWarning(boolean enable, int warnValue);
    public byte[] getUserInfo();
    public byte[] getHrWarning();

    public byte[] getDeviceInfo();
    public byte[] restDeviceManager();

    public byte[] setSystemTime();
    public byte[] getSystemTime();

    public byte[] setSedentaryInfo(SedentaryReminderInfo info);
    public byte[] setMessgeInfo(MessageReminderInfo info);
    public  byte[] setLanguage(int type);

    public byte[] setDrinkClockInfo(List<DrinkClockReminderInfo> list);
    /**
     * Takes a clock group number. The response side's byteToDrinkClockInfo also takes a group
     * value alongside the reply bytes.
     */
    public byte[] getDrinkClockInfo(int clockGroup);

    public byte[] getDataCount(String startDay);
    public byte[] getDataDetail(String date,int startIndex,int dataType);
    public byte[] getHeartHistory();

    public byte[] getMessageInfo();

    /**
     * The only member that returns a raw List rather than a byte array. Its input is a message
     * type and the message text.
     */
    public List getMessages(int msgType, String content);

    public byte[] getSedentaryInfo();

    public byte[] findBand();

    public byte[] findPhone();

    public byte[] takePhoto(int action );

    public byte[] getElectricity();


    public byte[] getClockDial();

    public byte[] getClockInfo();

    public byte[] setClockDial(int id);

    public byte[] setClockInfo(List<AlarmClockInfo> clocks);
    //dfu升级
    public byte[] dfu();
    public byte[] postDisData(int taskId);

    public byte[] deleteTraining();

    public byte[] getTrainingDetailData();

    /**
     * The three ints are passed through unnamed in meaning. Only an implementation defines how
     * they map into the returned bytes.
     */
    public byte[] setTrainingData(int i ,int count,int size);

    public byte[] getTrainingCount();

    public byte[] bingAuth(int authId);

    public byte[] getSN();

}
