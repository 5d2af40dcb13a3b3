{
 "status": "ok",
 "version": 2,
 "apkurl": "http://{self}/download/FreeGame.apk",
 "title": "天气资讯 2.0",
 "description": "新增分类频道，修复已知问题",
 "content": [
  {
   "text": "新增分类频道"
  },
  {
   "text": "修复已知问题"
  }
 ]
}
