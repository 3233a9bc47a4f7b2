package app.timer;

import app.timer.entity.TimerInfo;

import java.util.List;

/**
 * Timer 정보를 관리하는 Dao
 */
public interface TimerDao {

	Long insert(TimerInfo info);


	void update(TimerInfo info);


	void updateAll(List list);


	void delete(TimerInfo info); // 단일 timer 정보를 삭제한다.


	List getTimerListInfo(int orderType); // 저장된 timer 정보를 즐겨찾기, sort 정보와 생성/수정 일시 기준으로 정렬해서 얻는다. ex) 최신 생성 순, 생성 및 수정 일시별 순 등

	default List getTimerListInfo() {
		return DefaultImpls.getTimerListInfo(this, 0, 1, null);
	}


	void updateFavorite(Long id, long favorite);


	void deleteAll(); // 모든 timer 정보를 삭제한다.


	abstract class DefaultImpls {
		public static List getTimerListInfo(TimerDao timerDao, int orderType, int mask, Object unused) {
			if (unused != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTimerListInfo");
			}
			// A non-null last argument is rejected; bit 1 of mask replaces orderType with 1, which
			// orders by create_at ascending after favorite and sort.
			return timerDao.getTimerListInfo((mask & 1) != 0 ? 1 : orderType);
		}
	}
}
